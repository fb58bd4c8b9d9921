package app.ads;

/** Builds the binding mappers' error messages. */
public final class MessageBuilder {
  private MessageBuilder() {
  }

  public static String append(Object tag, String prefix) {
    return prefix + tag;
  }
}
