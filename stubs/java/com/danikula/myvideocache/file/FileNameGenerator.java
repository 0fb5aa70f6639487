// Stand-in for com.danikula.myvideocache.file.FileNameGenerator (a renamed copy of AndroidVideoCache), not served by any registry.
package com.danikula.myvideocache.file;

/**
 * Names the cache file of a URL.
 */
public interface FileNameGenerator {

    String generate(String url);
}
