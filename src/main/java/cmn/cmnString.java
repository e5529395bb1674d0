package cmn;

/**
 * String rules used by the search frames.
 */
public class cmnString {
	// Digits only, not empty
	public static boolean isNumeric(String str)
	{
		// A null or empty string is not numeric.
		if(str == null || str.length() == 0) return false;
		// Signs, spaces and decimal points all make the string non-numeric.
		for(int i = 0; i < str.length(); i++)
			if(!Character.isDigit(str.charAt(i))) return false;
		return true;
	}

	/**
	 * Only surrounding spaces are allowed. Any other non-integer text throws
	 * NumberFormatException.
	 */
	public static int stringToInt(String str) {return Integer.parseInt(str.trim());}

	/**
	 * Keeps the digits of an API-Number and dashes them: 10 digits give 15-163-01234, 14 digits give
	 * 15-163-01234-0000. Anything else comes back as typed, trimmed.
	 */
	public static String convertToAPI(String str)
	{
		// Every non-digit is dropped first, including existing dashes, so already-dashed input is
		// dashed afresh.
		String sDigits = str.replaceAll("[^0-9]", "");

		if(sDigits.length() != 10 && sDigits.length() != 14) return str.trim();

		String sAPI = sDigits.substring(0, 2) + "-" + sDigits.substring(2, 5) + "-" + sDigits.substring(5, 10);
		if(sDigits.length() == 14) sAPI = sAPI + "-" + sDigits.substring(10);
		return sAPI;
	}
}
