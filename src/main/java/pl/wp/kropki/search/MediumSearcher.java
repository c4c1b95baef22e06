/*
 * Alpha-beta searcher of depth 2 that builds its own pattern repository from PatternLibrary once,
 * at construction, and reuses it for each search.
 */
package pl.wp.kropki.search;

import pl.wp.kropki.pattern.PatternLibrary;
import pl.wp.kropki.pattern.PatternRepository;

public final class MediumSearcher extends AbstractSearcher {

    private PatternRepository repository;

    public MediumSearcher() {
        repository = new PatternLibrary().build();
    }

    @Override
    protected final PatternRepository getRepository() {
        return repository;
    }

    @Override
    protected final int getDepth() {
        return 2;
    }
}
