/*
 * Stand-in for asmack (asmack.org.jivesoftware.smack.XMPPException), which no registry serves:
 * the exception an XMPP operation throws.
 */
package asmack.org.jivesoftware.smack;

public class XMPPException extends Exception {
    public XMPPException(String message) {
        super(message);
    }
}
