package app.itemlist;

import java.util.concurrent.atomic.AtomicLong;

import app.itemadapter.HasIdentifier;
import app.itemadapter.ItemIdProvider;

/**
 * AtomicLong lets concurrent callers draw distinct ids from one counter.
 */
public final class StableIdProvider<Identifiable extends HasIdentifier> implements ItemIdProvider<Object> {
    // Generated ids count down from -2.
    public final AtomicLong idCounter = new AtomicLong(-2L);
}
