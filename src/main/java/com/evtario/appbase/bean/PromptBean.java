/*
 * Pairs a heading string with a list of prompt lines; both are plain mutable fields with no
 * checks, and getPromptArray returns the stored list itself rather than a copy.
 */
package com.evtario.appbase.bean;

import java.util.List;

public class PromptBean {
    private String promptHead;
    private List<String> promptArray;

    public String getPromptHead() {
        return promptHead;
    }


    public void setPromptHead(String promptHead) {
        this.promptHead = promptHead;
    }


    public List<String> getPromptArray() {
        return promptArray;
    }


    public void setPromptArray(List<String> promptArray) {
        this.promptArray = promptArray;
    }

}
