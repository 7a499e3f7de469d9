package unnamed;

/**
 * Stand-in for the premium-SMS billing channel (SkyGardenMidlet.sendSMS and the recharge list come
 * here): no SMS leaves the phone and it reports "not sent", so no Xu are added. Only a test may
 * set reportSent to make it report "sent".
 */
public final class MessageSender {
    public static boolean reportSent = false;

    public static void send(String text, String number, Action onSent, Action onFailed) {
        // Exactly one callback runs, before send returns.
        if (reportSent) {
            onSent.execute();
        } else {
            onFailed.execute();
        }
    }

    final void send(String text, String number) {
        send(text, number, new SendMessageSuccessAction(this), new SendMessageFailAction(this));
    }

    /** Sends a recharge option's SMS (a TextItem: text in label, number in caption). */
    final void buy(ListEntry option) {
        // option must be a TextItem, otherwise the cast throws.
        send(((TextItem) option).label, ((TextItem) option).caption);
    }
}
