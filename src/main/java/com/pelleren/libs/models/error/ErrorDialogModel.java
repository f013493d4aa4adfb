/*
 * Maps an error reply onto its nested entity. Whatever deserializes it fills the fields by name,
 * and getError returns null when the reply has no "error".
 */
package com.pelleren.libs.models.error;

/**
 * An error reply: {"error": {"id", "code", "message"}}.
 */
public class ErrorDialogModel {
    private ErrorEntity error;

    public ErrorEntity getError() {
        return error;
    }

    public static class ErrorEntity {
        private String id;
        private String code;
        private String message;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
