/*
 * Two cover kinds, normal and circular, each holding a list of CoverHighlight items.
 */
package com.cynerel.cover.ui.home.adapter

import com.cynerel.cover.ui.home.CoverHighlight

sealed class Cover {
    class NormalCover(var lstOfCoverHighlight : List<CoverHighlight>):Cover()
    class CircularCover(var lstOfCoverHighlight : List<CoverHighlight>):Cover()
}
