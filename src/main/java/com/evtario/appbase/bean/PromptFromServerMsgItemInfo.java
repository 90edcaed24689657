/*
 * Carries a single prompt string with plain accessors and no validation.
 */
package com.evtario.appbase.bean;

public class PromptFromServerMsgItemInfo {
    private String prompt_text;

    public String getPrompt_text() {
        return prompt_text;
    }


    public void setPrompt_text(String prompt_text) {
        this.prompt_text = prompt_text;
    }
}
