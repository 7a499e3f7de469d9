/*
 * Menu action that hands its execution to the owning garden screen's avatar-change confirmation.
 */
package unnamed;

final class ChangeAvatarAction implements Action {
    private final GardenScreen owner;

    ChangeAvatarAction(GardenScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        this.owner.confirmAvatarChange();
    }
}
