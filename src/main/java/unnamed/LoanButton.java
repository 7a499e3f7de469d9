package unnamed;

public class LoanButton {
}
