package unnamed;

public class LoanAction {
}
