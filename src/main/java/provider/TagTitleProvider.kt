package provider

/**
 * Marks a class that can name itself in tagged output such as logs. It declares nothing: its
 * implementers are recognised by type alone.
 */
interface TagTitleProvider
