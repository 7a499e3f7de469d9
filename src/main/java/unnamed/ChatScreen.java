/*
 * Keeps a list of chat conversations, one per partner id, and shows them as tabs over the screen
 * it was opened from. receiveMessage and openChat find or create a conversation, and addChat
 * appends it. open selects the newest conversation, sizes the TabbedFrame and shows this screen.
 * The left and right keys save the draft text into the current conversation, move the index with
 * wraparound, and reload that conversation's commands, draft and input visibility through
 * refreshChat. sendMessage sends the text through PacketSender and then adds it to the
 * conversation locally.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.SkyGardenMidlet;

public final class ChatScreen extends GameScreen {
	public Vector chats = new Vector();

	/**
	 * Drawn and updated beneath the chat. It stays null until open is called, and draw and update
	 * rely on it.
	 */
	private GameScreen screenBelow;
	/**
	 * Index of the shown conversation in chats. Key handling wraps it and removeChat clamps it; it
	 * becomes -1 once the list is empty.
	 */
	public int current;
	/**
	 * One text box shared by all conversations. Each conversation keeps its own draft, which
	 * refreshChat and saveInput copy in and out.
	 */
	public MenuItem2 input;
	private static ChatScreen instance;
	private boolean showInput = true;
	private MenuItem menuButton;
	private MenuItem chatButton;
	private MenuItem closeButton;
	/**
	 * Holds the left command that was in place when the chat was opened.
	 */
	private MenuItem tradeButton;
	/**
	 * Inset of the frame from each screen edge. Widths and heights subtract twice the margin, so a
	 * 240 by 320 screen gives a 200 by 280 frame.
	 */
	public static int marginX = 20;
	public static int marginY = 20;

	public static ChatScreen getInstance() {
		if (instance == null)
			instance = new ChatScreen();
		return instance;
	}

	public final void open(GameScreen screenBelow) {
		this.screenBelow = screenBelow;
		// Opens on the most recent chat; with no chats nothing is shown.
		if (this.chats.size() > 0) {
			(getInstance()).current = ((getInstance()).chats.size() - 1);
			TabbedFrame.getInstance().setup(getChat(this.current).title, getChat(this.current).hint,
					(GameCanvas.screenWidth - (marginX << 1)),
					(GameCanvas.screenHeight - (marginY << 1)),
					this.chats.size());
			(TabbedFrame.getInstance()).selectedIndex = this.current;
			// Loads the newest chat's commands and draft before showing, so the tradeButton below
			// captures that chat's left command.
			getInstance().refreshChat();
			this.showInput = getChat(this.current).inputShown;
			this.tradeButton = this.leftCommand;
			super.onShow();
		}
	}

	/**
	 * Places the input box along the bottom, inside the margins and above the command bar, and
	 * sets the center command to Menu. refreshChat does nothing here because no chats exist yet.
	 */
	public ChatScreen() {
		this.input = new MenuItem2();
		this.input.x = (marginX + 5);
		this.input.y = (GameCanvas.screenHeight - barHeight - marginY - 7);
		this.input.width = (GameCanvas.screenWidth - (marginX << 1) - 10);
		this.input.height = (barHeight + 2);
		this.input.editable = true;
		this.input.setLimit(40);
		this.current = 0;
		this.menuButton = new MenuItem("Menu", new ShowMenuAction(this));
		this.chatButton = new MenuItem("Chọn", new SendChatAction(this));
		this.closeButton = new MenuItem("Đóng", new CloseChatAction(this));
		this.centerCommand = this.menuButton;
		refreshChat();
	}

	public static void closeChat() {
		GardenScreen.getInstance().onShow();
	}

	/**
	 * Copies the current conversation's left and right commands, draft text and input visibility
	 * into the screen. The tab title is updated only while this screen is showing. With no chats
	 * it returns at once.
	 */
	private void refreshChat() {
		if (this.chats.size() == 0)
			return;
		getChat(this.current);
		this.leftCommand = getChat(this.current).leftCommand;
		this.rightCommand = getChat(this.current).rightCommand;
		this.input.setText(getChat(this.current).text);
		this.showInput = getChat(this.current).inputShown;
		getChat(this.current).reset();
		if (GameCanvas.currentScreen == this)
			TabbedFrame.getInstance().updateSelection(getChat(this.current).title, this.current);
	}

	/**
	 * Must run before current changes, or the draft typed for the old chat would be lost.
	 */
	private void saveInput() {
		getChat(this.current).text = input.getText();
	}

	/**
	 * Creates the conversation on first contact, with a Chat command and the input's command, then
	 * appends the text with flag 1. sendMessage uses 0 for the player's own lines.
	 */
	public final void receiveMessage(int partnerId, String partnerName, String messageText, String chatHint) {
		ChatConversation conversation;
		if ((conversation = findChat(partnerId)) == null) {
			conversation = new ChatConversation(partnerName, chatHint, partnerId, new MenuItem("Chat", new OpenChatAction(this)), this.input.command, true);
			addChat(conversation);
		}
		conversation.addMessage(messageText, partnerName, 1);
	}

	/**
	 * Empty input sends nothing. Otherwise the text goes to the partner, the box is cleared, and
	 * the text is appended under the player's own name.
	 */
	protected final void sendMessage() {
		if (this.input.getText().equals(""))
			return;
		ChatConversation chat = getChat(this.current);
		String text = this.input.getText();
		PacketSender.getInstance().sendChat(chat.partnerId, text);
		this.input.setText("");
		chat.addMessage(text, SkyGardenMidlet.m_myPlayerInfo.name, 0);
	}

	/**
	 * Searches linearly by partner id and returns null when none matches. Every creator checks
	 * this first, so there is only one conversation per partner.
	 */
	private ChatConversation findChat(int partnerId) {
		int chatCount = this.chats.size();
		for (int j = 0; j < chatCount; ++j)
			if (((ChatConversation) this.chats.elementAt(j)).partnerId == partnerId)
				return (ChatConversation) this.chats.elementAt(j);
		return null;
	}

	public final ChatConversation getChat(int chatIndex) {
		return (ChatConversation) this.chats.elementAt(chatIndex);
	}

	/**
	 * The translation is reset to the origin before the tabs are drawn. It then moves to the
	 * frame's corner, 22 pixels down, for the conversation body. It is reset again because the
	 * input box is placed in screen coordinates.
	 */
	public final void draw(Graphics gfx) {
		this.screenBelow.draw(gfx);
		gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());
		TabbedFrame.getInstance().drawChatList(gfx);
		gfx.translate(marginX, marginY + 22);
		getChat(this.current).paint(gfx);
		if (this.showInput) {
			gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());
			this.input.draw(gfx);
		}
		super.draw(gfx);
	}

	/**
	 * Key -3 moves to the previous chat and -4 to the next, with wraparound: with 3 chats, -3 at
	 * index 0 goes to 2. While SpriteSheet is paused, keys reach only the base handler.
	 */
	public final void handleKey(int pressedKey) {
		if (!SpriteSheet.paused) {
			if (pressedKey == -3) {
				saveInput();
				--this.current;
				if (this.current < 0)
					this.current = (this.chats.size() - 1);
				refreshChat();
				getChat(this.current).updateScrollLimit();
			}
			if (pressedKey == -4) {
				saveInput();
				++this.current;
				if (this.current >= this.chats.size())
					this.current = 0;
				refreshChat();
				getChat(this.current).updateScrollLimit();
			}
			if (this.showInput)
				this.input.handleKey(pressedKey);
		}
		super.handleKey(pressedKey);
	}

	/**
	 * Scrolls the conversation one step for each held key 2 or 8. Key 10 returns to the garden and
	 * clears its pressed flag so it is handled only once.
	 */
	public final void handleKeys() {
		if (SpriteSheet.paused)
			SpriteSheet.resume();
		if (GameCanvas.keyDown[2])
			getChat(this.current).scroll(-1);
		if (GameCanvas.keyDown[8])
			getChat(this.current).scroll(1);
		if (GameCanvas.keyPressed[10]) {
			GardenScreen.getInstance().onShow();
			GameCanvas.closeOverlay();
			SpriteSheet.paused = false;
			this.centerCommand = this.menuButton;
			GameCanvas.keyPressed[10] = false;
		}
		super.handleKeys();
	}

	public final void update() {
		if (this.showInput)
			this.input.update();
		this.screenBelow.update();
	}

	/**
	 * After removal, the index is clamped to the last chat and the tab frame is resynced. Removing
	 * the only chat leaves current at -1, and refreshChat then returns early.
	 */
	public final void removeChat(ChatConversation closedChat) {
		this.chats.removeElement(closedChat);
		if (this.current >= this.chats.size())
			this.current = (this.chats.size() - 1);
		TabbedFrame.getInstance().selectedIndex = this.current;
		TabbedFrame.getInstance().setItemCount(this.chats.size());
		refreshChat();
	}

	/**
	 * Finds or creates the conversation and selects its index. It does not show the screen.
	 */
	public final void openChat(int partnerId, String partnerName, String chatHint) {
		ChatConversation conversation;
		if ((conversation = findChat(partnerId)) == null) {
			conversation = new ChatConversation(partnerName, chatHint, partnerId, new MenuItem("Chat", new OpenChatAction(this)), this.input.command, true);
			addChat(conversation);
		}
		int chatCount = this.chats.size();
		for (int j = 0; j < chatCount; ++j)
			if (this.chats.elementAt(j) == conversation)
				this.current = j;
		refreshChat();
	}

	/**
	 * The tab count is updated here only while the chat is showing; open sets it otherwise.
	 */
	private void addChat(ChatConversation newChat) {
		this.chats.addElement(newChat);
		if (GameCanvas.currentScreen == this)
			TabbedFrame.getInstance().setItemCount(this.chats.size());
	}

	// Accessors for the panel's menu actions.
	static MenuItem getChatButton(ChatScreen chatScreen) {
		return chatScreen.chatButton;
	}

	static MenuItem getCloseButton(ChatScreen chatScreen) {
		return chatScreen.closeButton;
	}

	static MenuItem getMenuButton(ChatScreen chatScreen) {
		return chatScreen.menuButton;
	}

	static MenuItem getTradeButton(ChatScreen chatScreen) {
		return chatScreen.tradeButton;
	}
}
