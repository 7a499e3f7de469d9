package unnamed;

/** The growth data a plot applies from a seed: the seconds it takes to ripen. */
public class AnimalData extends ShopEntry {
	public int growTime;
}
