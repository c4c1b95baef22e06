/*
 * Holds a fixed table of four entries, each pairing a drawable resource with a string resource
 * from pl.wp.kropki.free.R.
 */
package pl.wp.kropki;

import pl.wp.kropki.free.R;

public final class AdCatalog {

    public final static Cell[] banners = {
        new Cell(R.drawable.kropki_ads_info, R.string.url_market_info),
        new Cell(R.drawable.kropki_ads_programtv, R.string.url_market_programtv),
        new Cell(R.drawable.kropki_ads_sport, R.string.url_market_sport),
        new Cell(R.drawable.kropki_ads_wptv, R.string.url_market_tv)
    };
}
