package com.zentalix.tgm.agent.model;

/**
 * Notes on a business scope (MCC) that the user must see before choosing it.
 */
public class GScopByMccModel {
    private String prompt;

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }
}
