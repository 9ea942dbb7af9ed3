// Stand-in for the simulation runtime's video capture helper (see README): no video is recorded.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
