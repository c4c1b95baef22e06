/*
 * Alpha-beta searcher of depth 1 that builds its own pattern repository from PatternLibrary once,
 * at construction, and reuses it for each search.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.pattern.PatternLibrary;
import pl.wp.kropki.pattern.PatternRepository;

public final class ShallowSearcher extends AbstractSearcher {

    private PatternRepository repository;

    public ShallowSearcher() {
        repository = new PatternLibrary().build();
    }

    @Override
    protected final PatternRepository getRepository() {
        return repository;
    }

    @Override
    protected final int getDepth() {
        return 1;
    }
}
