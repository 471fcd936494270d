package com.ralvonia.blackfishloans.utils;

public class EmojiUtils {

  /**
   * Replaces each emoji code point (the planes above the BMP, the symbol and dingbat blocks, and
   * the joiner and variation selector) with "*".
   */
  public static String filterEmoji(String source) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < source.length(); ) {
      int cp = source.codePointAt(i);
      boolean emoji = cp >= 0x10000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
          || cp == 0x200D || cp == 0xFE0F;
      if (emoji) {
        sb.append('*');
      } else {
        sb.appendCodePoint(cp);
      }
      i += Character.charCount(cp);
    }
    return sb.toString();
  }
}
