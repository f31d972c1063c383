/*
 * Holds a chat completion response as a list of choices read through getters; with no setters,
 * fields stay null or 0 unless a deserializer fills them.
 */
package com.quaranex.basemodule.config;

import java.util.List;

public class AIResponseBean{
    private List<Choice> choices;


    public List<Choice> getChoices() {
        return choices;
    }

    public static class Choice{
        private String message;
        private double finishReason;

        public String getMessage() {
            return message;
        }
        public double getFinishReason() {
            return finishReason;
        }
    }
}
