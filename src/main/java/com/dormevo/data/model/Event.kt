package com.dormevo.data.model

/**
 * An upcoming event from list-upcoming-events. No field of it is read; the events shown come
 * from the map data (MapDataResponse.EventCms).
 */
class Event
