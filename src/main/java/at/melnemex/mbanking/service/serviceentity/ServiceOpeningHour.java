package at.melnemex.mbanking.service.serviceentity;

import at.melnemex.mbanking.models.OpeningHour;

/**
 * Opening hours of a branch on one day, mapped one-to-one onto the OpeningHour model.
 */
public class ServiceOpeningHour {
    private final String day;
    private final String start;
    private final String end;

    public ServiceOpeningHour(String day, String start, String end) {
        this.day = day;
        this.start = start;
        this.end = end;
    }

    public OpeningHour getOpeningHour() {
        return new OpeningHour(day, start, end);
    }
}
