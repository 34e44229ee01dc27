package com.dormevo.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rule behind the force-update screen: the remote-config version against the app's own. */
class VersionHelperTest {
    @Test
    fun comparesSegmentsAsNumbers() {
        assertEquals(-1, VersionHelper.compare("1.2", "1.10"))
        assertEquals(1, VersionHelper.compare("2.0", "1.9.9"))
        assertEquals(0, VersionHelper.compare("1.0.0", "1.0"))
        assertEquals(1, VersionHelper.compare("1.0.1", "1.0"))
    }
}
