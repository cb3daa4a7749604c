/*
 * Records, per response type, when data was cached and how long it stays valid, so callers can ask
 * whether a cached response has gone stale.
 */
package at.melnemex.mbanking.models;

import at.melnemex.mbanking.entitymanager.Message;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable(tableName = "cache")
public class Cache {

	public final static int EXPIRATION_NEVER = -1;

	public final static long CONVERTER_EXCHANGE_RATE_EXPIRATION = 3 * 60 * 1000;

	/**
	 * The type is the primary key, so the table holds at most one row per response type.
	 */
	@DatabaseField(id = true, index = true)
	private Message.ResponseType type;

	@DatabaseField
	private long ts;
	
	@DatabaseField
	private long maxAge;
	
	public Cache() {
	}

	public Cache(Message.ResponseType type, long timestamp, long maxAge) {
		super();
		this.type = type;
		this.ts = timestamp;
		this.maxAge = maxAge;
	}
	
	/**
	 * Stale when ts + maxAge + additionalAge is before now; e.g. ts 0, maxAge 180000 and
	 * additionalAge 60000 turn stale once the clock passes 240000.
	 */
	public boolean isStale(long additionalAge) {
		Date now = new Date();
		
		return ts + maxAge + additionalAge < now.getTime();
	}

	public boolean isStale() {
		Date now = new Date();
		
		// EXPIRATION_NEVER marks an entry that never goes stale.
		if (maxAge == -1) {
			return false;
		}
		
		return ts + maxAge < now.getTime();
	}
	
	
	

	public long getTimestamp() {
		return ts;
	}

	public Message.ResponseType getType() {
		return type;
	}

}
