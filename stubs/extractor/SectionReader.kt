// Stand-in for Media3's SectionReader under an invented name: hands a PSI section to its consumer.
package extractor

class SectionReader(val consumer: SectionConsumer)
