/*
 * Builds the garden's settings menu and shows it through the canvas menu panel with 1 as the
 * second argument. The sound entry follows GardenScreen.soundOn, offering mute when sound is on
 * and unmute when it is off, so the menu has three entries either way.
 */
package unnamed;

import java.util.Vector;

import main.GameCanvas;

final class SettingsMenuAction implements Action {
    private final GardenScreen owner;

    SettingsMenuAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector menuItems;
        (menuItems = new Vector()).addElement(new MenuItem("Trang trí", new AnimalsAction(this)));
        menuItems.addElement(new MenuItem("Vật nuôi", new AnimalsAction(this)));
        if (GardenScreen.soundOn) {
            menuItems.addElement(new MenuItem("Tắt tiếng", new MuteAction(this)));
        } else {
            menuItems.addElement(new MenuItem("Bật tiếng", new UnmuteAction(this)));
        }

        GameCanvas.menuPanel.showMenu(menuItems, 1);
    }

    /**
     * Static accessor letting the menu's actions reach the owning garden screen.
     */
    static GardenScreen getGarden(SettingsMenuAction settingsMenuAction) {
        return settingsMenuAction.owner;
    }
}
