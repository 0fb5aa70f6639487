/*
 * Requests a list of questions from the public question endpoint, sending a language id and a
 * type, and declares QuestionBean as the shape of each listed item. setParams changes only type,
 * while language_id has no setter, so every request sends its initial value "1".
 */
package com.jalrilio.duanju.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SecurityQuestionApi implements IRequestApi {
    @HttpRename(value = "language_id")
    @NotNull
    private String language_id = "1";
    @HttpRename(value = "type")
    private int type = 1;

    @NotNull
    @Override
    public String getApi() {
        return "/api/public/question_list";
    }

    @NotNull
    public final SecurityQuestionApi setParams(int type) {
        this.type = type;
        return this;
    }

    /**
     * QuestionBean holds an id, the question text and a checks flag; all three are plain fields
     * with getters and setters and none depends on another.
     */
    public static final class QuestionBean {
        private boolean checks;
        private int id;

        @Nullable
        private String question;

        public final boolean getChecks() {
            return this.checks;
        }

        public final int getId() {
            return this.id;
        }

        @Nullable
        public final String getQuestion() {
            return this.question;
        }

        public final void setChecks(boolean checks) {
            this.checks = checks;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setQuestion(@Nullable String question) {
            this.question = question;
        }

        /**
         * Returns the question text, or an empty string when it is null, so the bean can be shown
         * wherever its string form is used without ever printing "null".
         */
        @NotNull
        @Override
        public String toString() {
            String question = this.question;
            return question == null ? "" : question;
        }
    }
}
