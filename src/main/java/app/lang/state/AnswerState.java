/*
 * A single static field, so every screen reads the one shared value, which stays null until
 * something sets it.
 */
package app.lang.state;

/**
 * The answer chosen in AnswerAdapter, sent with the vote and then marked answered in _answer.
 */
public class AnswerState {

    public static String answerId;
}
