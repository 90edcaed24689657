package com.garbenor.im.ui;

/**
 * The QQ-style expressions of the chat input ("[微笑]" ...), written into messages as text.
 */
public class EditViewQQExpressionProvider {

    /**
     * Changing one of these strings does not change messages already sent, since each expression
     * is stored in them as plain text.
     */
    public static final String[] EXPRESSIONS = {"[微笑]", "[大笑]", "[害羞]", "[难过]", "[惊讶]", "[发怒]", "[再见]", "[好的]"};
}
