package app.presenters

/**
 * Presenter bound into a titled row (the CMS pages of the account menu): the row opens its page
 * only while a presenter is set. [kind] is the list it was made for.
 */
class DetailPresenter(val kind: Int)
