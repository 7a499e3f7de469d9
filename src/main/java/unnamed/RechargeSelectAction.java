package unnamed;

public class RechargeSelectAction {
}
