/*
 * Declares an empty class with no constructor parameters, members or behavior.
 */
package com.cynerel.cover.applaunchericon

class EighthLauncherAlias
