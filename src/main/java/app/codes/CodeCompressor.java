package app.codes;

/**
 * This is implementation class of {@link CodeFormatBase} that expands short codes into their long
 * form, inserting zeros at a position chosen by the last of the six middle digits.
 */
public final class CodeCompressor extends CodeFormatBase {
   /**
    * Expands the six digits after the first character into ten, placing zeros by the last digit.
    * Needs at least seven characters; an eighth is kept if present.
    */
   public static String compressCode(String code) {
      char[] digits = new char[6];
      code.getChars(1, 7, digits, 0);
      StringBuilder builder = new StringBuilder(12);
      builder.append(code.charAt(0));
      char last = digits[5];
      // Example: "A123453" ends in 3, so it becomes "A123" + "00000" + "45".
      switch (last) {
         case '3':
            builder.append(digits, 0, 3)
               .append("00000")
               .append(digits, 3, 2);
            break;
         case '4':
            builder.append(digits, 0, 4)
               .append("00000")
               .append(digits[4]);
            break;
         case '0':
         case '1':
         case '2':
            builder.append(digits, 0, 2)
               .append(last)
               .append("0000")
               .append(digits, 2, 3);
            break;
         default:
            builder.append(digits, 0, 5)
               .append("0000")
               .append(last);
      }
      // Anything past the eighth character is dropped.
      if (code.length() >= 8) builder.append(code.charAt(7));
      return builder.toString();
   }

   /**
    * Two parallel rows of ten values each, indexed together by position.
    */
   public static final int[][] tiles = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
}
