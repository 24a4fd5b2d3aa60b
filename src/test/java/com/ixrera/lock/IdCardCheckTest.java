/*
 * Checks PhoneUtils.isValidIdCard on two valid 18-character numbers, and on the same two numbers
 * with one character changed.
 */
package com.ixrera.lock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util2.PhoneUtils;

import org.junit.Test;

/** The real-name check of an 18-character ID card number: its last character is the check digit over the first 17. */
public class IdCardCheckTest {

    @Test
    public void checkDigitCatchesOneMistypedDigit() {
        assertTrue(PhoneUtils.isValidIdCard("11010519491231002X"));
        assertTrue(PhoneUtils.isValidIdCard("440305199003071236"));
        // The 17th character changes from 2 to 3 while the last character stays X, so the check
        // over the first 17 no longer gives X. The case after it keeps the body and changes only
        // the last character.
        assertFalse(PhoneUtils.isValidIdCard("11010519491231003X"));
        assertFalse(PhoneUtils.isValidIdCard("440305199003071234"));
    }
}
