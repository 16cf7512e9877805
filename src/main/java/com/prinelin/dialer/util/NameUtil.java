package com.prinelin.dialer.util;

public class NameUtil {
	/**
	 *
	 * @param symbolsCount maximum amount of symbols in result
	 * @param name full name
	 * @return first symbol of each word, up to symbolsCount symbols, in upper case
	 * @throws EmptyStringExeption in case null or empty name
	 */
	public static String getInitials(int symbolsCount, String name) throws EmptyStringExeption {
		if (name == null) {
			throw new EmptyStringExeption("(1)Name is empty: " + name);
		}

		String trimmedName = name.trim();
		if (trimmedName.length() == 0) {
			throw new EmptyStringExeption("(2)Name is empty: " + name);
		}

		// Splitting on single spaces makes repeated spaces produce empty words; getFirstChar
		// rejects these and they are skipped without being counted. For example, "ann  lee" with a
		// count of 2 gives "AL".
		String[] words = trimmedName.split(" ");
		int i = 0;
		int count = 0;
		StringBuilder result = new StringBuilder();
		for (i = 0; i < words.length; i++) {
			try {
				result.append(getFirstChar(words[i], false));
			}
			catch (EmptyStringExeption e) {
				continue;
			}
			count = count + 1;
			// A symbolsCount of zero or less never matches, so every word then adds an initial.
			if (count == symbolsCount) {
				break;
			}
		}

		return result.toString().toUpperCase();
	}

	/**
	 * Returns first char from the string as String
	 * if you need char - you should use charAt from String class before using this method
	 * @throws EmptyStringExeption in case null or empty string
	 */
	public static String getFirstChar(String string, boolean toUpperCase) throws EmptyStringExeption {
		// A string of only spaces is rejected, but a string with a leading space otherwise returns
		// that space.
		if (string == null || string.trim().length() == 0){
			throw new EmptyStringExeption("string is empty");
		}
		String result = String.valueOf(string.charAt(0));
		return (toUpperCase ? result.toUpperCase() : result);
	}

	public static String getFirstCharOrNull(String string, boolean toUpperCase) {
		try {
			return getFirstChar(string,toUpperCase);
		} catch (EmptyStringExeption e) {
			return null;
		}
	}

	public static class NameUtilException extends Exception {
		public NameUtilException(String message) {
			super(message);
		}
	}
	public static class EmptyStringExeption extends NameUtilException {
		public EmptyStringExeption(String message) {
			super(message);
		}
	}
}
