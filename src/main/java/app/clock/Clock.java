package app.clock;

/**
 * A source of the current time in milliseconds; ClockSource gives the uptime (type 0) or wall
 * clock (other types).
 */
public interface Clock {
    long now();
}
