package prompt;

/** What a remote PromptDialog shows: button texts (the third runs the action), picture, message and action. */
public final class PromptContent {
    public Object primaryLabel;
    public Object secondaryLabel;
    public Object tertiaryLabel;
    public Object image;
    public Object message;
    public Object actionValue;
}
