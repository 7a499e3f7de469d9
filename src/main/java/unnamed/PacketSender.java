/*
 * Builds and sends client requests to the server. getInstance lazily creates one shared sender,
 * which takes the NetworkClient instance at that moment. Each send method creates a Packet with
 * its own command byte, writes its arguments in a fixed order through the packet's output, then
 * calls flushPacket to hand the packet to the connection and release it. The packet under
 * construction lives in one field, so one send must finish before the next begins. flushOutgoing
 * is separate and only asks the connection to flush.
 */
package unnamed;

import java.io.IOException;

public final class PacketSender
{
    private static PacketSender instance = null;
    /**
     * Read once, when the single sender is constructed, and never reassigned.
     */
    private NetworkClient connection = NetworkClient.getInstance();
    /**
     * Packet being built by the current send; each send method replaces it, and flushPacket
     * releases it after sending.
     */
    private Packet packet;

    /**
     * Each send method calls this last, after all its fields are written, and the packet is
     * released only after send returns.
     */
    private void flushPacket()
    {
        this.connection.send(this.packet);
        this.packet.release();
    }

    /**
     * Creates the sender on the first call and returns that same object afterwards.
     */
    public static PacketSender getInstance()
    {
        if (instance == null)
        {
            instance = new PacketSender();
        }

        return instance;
    }

    /**
     * The first parameter is written last; the order on the wire is stockType, stockId, sellQuantity.
     */
    public final void sendSell(int sellQuantity, int stockType, int stockId)
    {
        this.packet = new Packet((byte)-63);

        // On an IOException the packet is still flushed with whatever fields were written before
        // the failure; every send method here flushes after its catch in the same way.
        try
        {
            this.packet.getOutput().writeShort(stockType);
            this.packet.getOutput().writeShort(stockId);
            this.packet.getOutput().writeShort(sellQuantity);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * The wire order matches the parameters: the recipient as a UTF string, then type, id and
     * quantity as shorts.
     */
    public final void sendGift(String recipientName, int stockType, int stockId, int giftQuantity)
    {
        this.packet = new Packet((byte)-60);

        try
        {
            this.packet.getOutput().writeUTF(recipientName);
            this.packet.getOutput().writeShort(stockType);
            this.packet.getOutput().writeShort(stockId);
            this.packet.getOutput().writeShort(giftQuantity);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * Only the command byte goes out, with no payload. requestDailyQuests, requestDiary,
     * requestFriends and the other argument-free requests work the same way.
     */
    public final void sendForgotPassword()
    {
        this.packet = new Packet((byte) -44);
        this.flushPacket();
    }

    /**
     * The last two parameters go out swapped: name, value, firstText, then secondText.
     */
    public final void sendNameText(String name, int value, String secondText, String firstText)
    {
        this.packet = new Packet((byte) -58);

        try
        {
            this.packet.getOutput().writeUTF(name);
            this.packet.getOutput().writeShort(value);
            this.packet.getOutput().writeUTF(firstText);
            this.packet.getOutput().writeUTF(secondText);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void flushOutgoing()
    {
        this.connection.flush();
    }

    /**
     * writeByte keeps only the low 8 bits of clientMode.
     */
    public final void sendClientMode(int clientMode)
    {
        this.packet = new Packet((byte) -43);

        try
        {
            this.packet.getOutput().writeByte(clientMode);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * The three strings go out as UTF strings in parameter order: account, password, then client
     * version.
     */
    public final void sendLogin(String accountName, String accountPassword, String clientVersion)
    {
        this.packet = new Packet((byte) -1);

        try
        {
            this.packet.getOutput().writeUTF(accountName);
            this.packet.getOutput().writeUTF(accountPassword);
            this.packet.getOutput().writeUTF(clientVersion);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendRegister(String accountName, String accountPassword)
    {
        this.packet = new Packet((byte) -2);

        try
        {
            this.packet.getOutput().writeUTF(accountName);
            this.packet.getOutput().writeUTF(accountPassword);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void requestDailyQuests()
    {
        this.packet = new Packet((byte) -4);
        this.flushPacket();
    }

    public final void requestRanking(int rankingTab)
    {
        this.packet = new Packet((byte) -52);

        try
        {
            this.packet.getOutput().writeShort(rankingTab);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * Slot, then item id, as two shorts. sendSetAnimal, sendFertilize, sendSetCrop, sendMovePot
     * and sendMoveAnimal use the same two-short layout.
     */
    public final void sendSetPot(int plotSlot, int potItemId)
    {
        this.packet = new Packet((byte) -16);

        try
        {
            this.packet.getOutput().writeShort(plotSlot);
            this.packet.getOutput().writeShort(potItemId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendSetAnimal(int animalSlot, int animalItemId)
    {
        this.packet = new Packet((byte) -18);

        try
        {
            this.packet.getOutput().writeShort(animalSlot);
            this.packet.getOutput().writeShort(animalItemId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void requestDiary()
    {
        this.packet = new Packet((byte) -39);
        this.flushPacket();
    }

    /**
     * One byte for the step comes before the slot short.
     */
    public final void sendUpgradePot(int upgradeStep, int plotSlot)
    {
        this.packet = new Packet((byte) -24);

        try
        {
            this.packet.getOutput().writeByte(upgradeStep);
            this.packet.getOutput().writeShort(plotSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * The garden owner goes out as a four-byte int and the slot as a short. sendCatchWorm and
     * sendCollectMoney share this layout; CatchWormAction supplies the screen's ownerId and the
     * first cursor slot.
     */
    public final void sendWater(int gardenOwnerId, int plotSlot)
    {
        this.packet = new Packet((byte) -12);

        try
        {
            this.packet.getOutput().writeInt(gardenOwnerId);
            this.packet.getOutput().writeShort(plotSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendCatchWorm(int gardenOwnerId, int plotSlot)
    {
        this.packet = new Packet((byte) -23);

        try
        {
            this.packet.getOutput().writeInt(gardenOwnerId);
            this.packet.getOutput().writeShort(plotSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendFertilize(int plotSlot, int fertilizerId)
    {
        this.packet = new Packet((byte) -15);

        try
        {
            this.packet.getOutput().writeShort(plotSlot);
            this.packet.getOutput().writeShort(fertilizerId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * TillAction passes -1 as the seed id when it clears a plot at once.
     */
    public final void sendSetCrop(int plotSlot, int seedItemId)
    {
        this.packet = new Packet((byte) -17);

        try
        {
            this.packet.getOutput().writeShort(plotSlot);
            this.packet.getOutput().writeShort(seedItemId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendRequestEmptyC()
    {
        this.packet = new Packet((byte) -41);
        this.flushPacket();
    }

    public final void sendRequestEmptyD()
    {
        this.packet = new Packet((byte) -57);
        this.flushPacket();
    }

    public final void sendRequestEmptyE()
    {
        this.packet = new Packet((byte) -36);
        this.flushPacket();
    }

    public final void requestQuest()
    {
        this.packet = new Packet((byte) -8);
        this.flushPacket();
    }

    public final void sendRequestEmptyG()
    {
        this.packet = new Packet((byte) -40);
        this.flushPacket();
    }

    public final void requestGarden(int gardenOwnerId)
    {
        this.packet = new Packet((byte) -7);

        try
        {
            this.packet.getOutput().writeInt(gardenOwnerId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void requestFriends()
    {
        this.packet = new Packet((byte) -6);
        this.flushPacket();
    }

    /**
     * Byte, short, short, byte, in parameter order.
     */
    public final void sendByteShortsByte(int first, int second, int third, int fourth)
    {
        this.packet = new Packet((byte) -14);

        try
        {
            this.packet.getOutput().writeByte(first);
            this.packet.getOutput().writeShort(second);
            this.packet.getOutput().writeShort(third);
            this.packet.getOutput().writeByte(fourth);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendMovePot(int fromSlot, int toSlot)
    {
        this.packet = new Packet((byte) -19);

        try
        {
            this.packet.getOutput().writeShort(fromSlot);
            this.packet.getOutput().writeShort(toSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendMoveAnimal(int fromSlot, int toSlot)
    {
        this.packet = new Packet((byte) -20);

        try
        {
            this.packet.getOutput().writeShort(fromSlot);
            this.packet.getOutput().writeShort(toSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * value is written before text, the reverse of the parameter order. An IOException here, as in
     * sendCloudRow and sendByteOnlyB, is printed to the error stream rather than ignored.
     */
    public final void sendStringShort(String text, int value)
    {
        this.packet = new Packet((byte) -51);

        try
        {
            this.packet.getOutput().writeShort(value);
            this.packet.getOutput().writeUTF(text);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        this.flushPacket();
    }

    public final void sendHarvest(int plotSlot)
    {
        this.packet = new Packet((byte) -10);

        try
        {
            this.packet.getOutput().writeShort(plotSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendCollectMoney(int gardenOwnerId, int plotSlot)
    {
        this.packet = new Packet((byte) -11);

        try
        {
            this.packet.getOutput().writeInt(gardenOwnerId);
            this.packet.getOutput().writeShort(plotSlot);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendChangeAvatar(int avatarId)
    {
        this.packet = new Packet((byte) -25);

        try
        {
            this.packet.getOutput().writeShort(avatarId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendCloudRow(int cloudStep)
    {
        this.packet = new Packet((byte) -13);

        try
        {
            this.packet.getOutput().writeByte(cloudStep);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        this.flushPacket();
    }

    public final void sendByteOnlyB(int value)
    {
        this.packet = new Packet((byte) -59);

        try
        {
            this.packet.getOutput().writeByte(value);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        this.flushPacket();
    }

    public final void requestRescue()
    {
        this.packet = new Packet((byte) -62);
        this.flushPacket();
    }

    /**
     * The asker id as an int, followed by one boolean byte for the answer.
     */
    public final void sendFriendReply(int askerId, boolean friendAccepted)
    {
        this.packet = new Packet((byte) -30);

        try
        {
            this.packet.getOutput().writeInt(askerId);
            this.packet.getOutput().writeBoolean(friendAccepted);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendAddFriend(int friendId)
    {
        this.packet = new Packet((byte) -32);

        try
        {
            this.packet.getOutput().writeInt(friendId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendFeedBird(int hungryBirdId)
    {
        this.packet = new Packet((byte) -31);

        try
        {
            this.packet.getOutput().writeInt(hungryBirdId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * The receiver id as an int, then the text as a UTF string.
     */
    public final void sendChat(int receiverId, String chatText)
    {
        this.packet = new Packet((byte) -34);

        try
        {
            this.packet.getOutput().writeInt(receiverId);
            this.packet.getOutput().writeUTF(chatText);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    public final void sendSearch(int searchType, String searchName, int searchLevel, int searchGold, int searchGender)
    {
        this.packet = new Packet((byte) -35);

        try
        {
            // A type outside 0 to 3 sends the type byte alone. Example: type 1 with level 5 sends
            // byte 1, then int 5, and the name, gold and gender arguments are not written.
            this.packet.getOutput().writeByte(searchType);

            // the type byte selects which of the values follows
            if (searchType == 0)
            {
                this.packet.getOutput().writeUTF(searchName);
            }
            else if (searchType == 1)
            {
                this.packet.getOutput().writeInt(searchLevel);
            }
            else if (searchType == 2)
            {
                this.packet.getOutput().writeInt(searchGold);
            }
            else if (searchType == 3)
            {
                this.packet.getOutput().writeByte(searchGender);
            }
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * Account, current password, then the new password, all as UTF strings.
     */
    public final void sendChangePassword(String accountName, String currentPassword, String changedPassword)
    {
        this.packet = new Packet((byte) -55);

        try
        {
            this.packet.getOutput().writeUTF(accountName);
            this.packet.getOutput().writeUTF(currentPassword);
            this.packet.getOutput().writeUTF(changedPassword);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * Four UTF strings in parameter order, then one byte.
     */
    public final void sendFourStringsByte(String first, String second, String third, String fourth, int value)
    {
        this.packet = new Packet((byte) -53);

        try
        {
            this.packet.getOutput().writeUTF(first);
            this.packet.getOutput().writeUTF(second);
            this.packet.getOutput().writeUTF(third);
            this.packet.getOutput().writeUTF(fourth);
            this.packet.getOutput().writeByte(value);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }

    /**
     * The quest id is already a byte, so writeByte sends it unchanged.
     */
    public final void sendAcceptQuest(byte dailyQuestId)
    {
        this.packet = new Packet((byte) -5);

        try
        {
            this.packet.getOutput().writeByte(dailyQuestId);
        }
        catch (IOException e)
        {
            ;
        }

        this.flushPacket();
    }
}
