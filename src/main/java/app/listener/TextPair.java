/*
 * Mutable label and text pair; both fields start as empty strings, not null.
 */
package app.listener;

public final class TextPair
{
    public String label;

    public String text;

    public TextPair()
    {
        super();
        this.label = "";
        this.text = "";
    }
}
