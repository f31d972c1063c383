package com.quaranex.basemodule.util;

/**
 * Holder of the AI chat request type used by APIService.getAIResponse (not called in the app).
 */
public class GPTUtil {

    /** Request body of APIService.getAIResponse; no caller builds one yet. */
    public static class AIRequest {
    }
}
