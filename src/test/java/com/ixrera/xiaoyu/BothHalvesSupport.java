/*
 * Extends XSupport, so JUnit 4 runs freshStartL after XSupport's @Before methods and runs logOutL
 * before XSupport's @After methods. Tests therefore get X's fresh start first, then L's, and are
 * torn down in the reverse order.
 */
package com.ixrera.xiaoyu;

import com.ixrera.lock.LSupport;

import org.junit.After;
import org.junit.Before;

/** For the tests that use both halves: X's fresh start (XSupport), then L's. */
public abstract class BothHalvesSupport extends XSupport {

    /** L's part of a fresh start (its client at the stand-in, nobody logged in), after X's. */
    private final LSupport l = new LSupport() { };

    @Before
    public void freshStartL() {
        l.freshStart();
    }

    @After
    public void logOutL() {
        l.logOutLocally();
    }
}
