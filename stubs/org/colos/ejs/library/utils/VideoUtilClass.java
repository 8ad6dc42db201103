// Stand-in for the simulation library's video-capture tool; nothing is called on it.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
