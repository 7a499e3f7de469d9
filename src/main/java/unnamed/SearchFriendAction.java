package unnamed;

/**
 * "Tìm kiếm" of the friend search: closes it and searches by the selected row only (0 name,
 * 1 level, 2 Gold, 3 gender: 0 Nam, 1 Nữ); an empty number counts as 0.
 */
final class SearchFriendAction implements Action {
    private final FriendSearchScreen owner;

    SearchFriendAction(FriendSearchScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        MenuItem2[] items = FriendSearchScreen.getItems(this.owner);
        this.owner.close();
        // All four values are always sent; selectedIndex tells which one counts.
        PacketSender.getInstance().sendSearch(this.owner.selectedIndex, items[0].getText().trim(),
                toInt(items[1].getText()), toInt(items[2].getText()), items[3].getText().equals("Nam") ? 0 : 1);
    }

    private static int toInt(String text) {
        // Blank or space-only text gives 0. Any other non-numeric text makes parseInt throw
        // NumberFormatException.
        return text.trim().length() == 0 ? 0 : Integer.parseInt(text.trim());
    }
}
