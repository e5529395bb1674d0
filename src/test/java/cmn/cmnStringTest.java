/*
 * Checks that convertToAPI dashes ten- and fourteen-digit API numbers once spaces are removed, and
 * that isNumeric accepts only plain digits, rejecting an empty string, a sign or a decimal point.
 */
package cmn;

import static org.junit.Assert.*;

import org.junit.Test;

public class cmnStringTest {
	@Test
	public void convertToAPIDashesTenOrFourteenDigitsOnly()
	{
		assertEquals("15-163-01234", cmnString.convertToAPI("1516301234"));
		assertEquals("15-163-01234-0000", cmnString.convertToAPI(" 15 163 01234 0000"));
		assertEquals("15-163", cmnString.convertToAPI(" 15-163 "));
	}

	@Test
	public void isNumericTakesDigitsOnly()
	{
		assertTrue(cmnString.isNumeric("012"));
		assertFalse(cmnString.isNumeric(""));
		assertFalse(cmnString.isNumeric("-1"));
		assertFalse(cmnString.isNumeric("1.5"));
	}
}
