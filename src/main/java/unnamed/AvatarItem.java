package unnamed;

/** An avatar the player owns; its id is the avatar's picture. */
public class AvatarItem extends ItemSlot {
}
