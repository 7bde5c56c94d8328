/*
 * Holds one rule string; it is null after the no-argument constructor and can be replaced through
 * setRule.
 */
package com.dallevex.nimo.event;

public class ShowPkRuleEvent {

    private String rule;

    public ShowPkRuleEvent() {

    }

    public ShowPkRuleEvent(String rule) {
        this.rule = rule;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }
}
