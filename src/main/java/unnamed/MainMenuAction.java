/*
 * Builds the garden screen's main menu as a Vector of fourteen labelled MenuItems and shows it
 * through the canvas menu panel. Thirteen entries get an action constructed with this object, and
 * those actions reach the garden screen through the static getGarden accessor.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

final class MainMenuAction implements Action {
    private final GardenScreen owner;

    MainMenuAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector menuItems;
        (menuItems = new Vector()).addElement(new MenuItem("Cửa hàng", new OpenShopAction(this))); menuItems.addElement(new MenuItem("Bạn bè", new FriendListAction(this)));
        menuItems.addElement(new MenuItem("Kho", new OpenStockAction(this)));
        menuItems.addElement(new MenuItem("Nhiệm vụ", new ShowQuestAction(this)));
        menuItems.addElement(new MenuItem("Nhiệm vụ mỗi ngày", new DailyQuestAction(this)));
        menuItems.addElement(new MenuItem("Tin nhắn", new ReadMessagesAction(this)));
        menuItems.addElement(new MenuItem("Bảng Xếp Hạng", new RankingAction(this)));
        menuItems.addElement(new MenuItem("Nhật ký", new DiaryAction(this)));
        menuItems.addElement(new MenuItem("Cá Nhân", new PlayerInfoAction(this)));
        // The password entry is the only one whose action is a new FormScreen rather than an
        // action holding this menu.
        menuItems.addElement(new MenuItem("Đổi mật khẩu", new FormScreen()));
        menuItems.addElement(new MenuItem("Diễn đàn", new OpenForumAction(this)));
        menuItems.addElement(new MenuItem("Nạp Tiền", new OpenMenuLAction(this)));
        menuItems.addElement(new MenuItem("Nạp tiền thẻ cào", new CardTopUpAction(this)));
        menuItems.addElement(new MenuItem("Thoát", new QuitMenuAction(this)));
        // The addElement order is the order shown; 0 goes in as the second argument, where the
        // settings menu passes 1.
        GameCanvas.menuPanel.showMenu(menuItems, 0);
    }

    /**
     * Static accessor letting the menu's actions reach the owning garden screen.
     */
    static GardenScreen getGarden(MainMenuAction mainMenuAction) {
        return mainMenuAction.owner;
    }
}
