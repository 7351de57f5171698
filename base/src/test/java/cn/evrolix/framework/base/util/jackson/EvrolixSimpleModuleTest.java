/*
 * Checks that EvrolixSimpleModule makes Jackson write LocalDateTime and LocalDate values as
 * framework-format strings and read them back unchanged.
 */
package cn.evrolix.framework.base.util.jackson;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class EvrolixSimpleModuleTest {

    record Event(LocalDateTime at, LocalDate day) {
    }

    @Test
    void javaTimeRoundTripsInFrameworkFormats() throws Exception {
        ObjectMapper mapper = new ObjectMapper().registerModule(new EvrolixSimpleModule());
        Event event = new Event(LocalDateTime.of(2026, 3, 4, 5, 6, 7), LocalDate.of(2026, 3, 4));

        String json = mapper.writeValueAsString(event);

        // Reading into a Map exposes the raw strings: the date-time uses a space before the time
        // and includes seconds, and the date is year-month-day.
        assertEquals(Map.of("at", "2026-03-04 05:06:07", "day", "2026-03-04"), mapper.readValue(json, Map.class));
        // The round trip into the record proves that deserialization accepts the same formats.
        assertEquals(event, mapper.readValue(json, Event.class));
    }
}
