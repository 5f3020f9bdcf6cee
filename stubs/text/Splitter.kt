// Stand-in name for Guava's Splitter: hands on to the real class.
package text

typealias Splitter = com.google.common.base.Splitter
