package app.rx

/** A subject for the cart's events: the cart presenter creates one; nothing subscribes to it. */
class EventSubject<T>
