package w5

/** The neons_items layout's item variable; no expression of the layout reads it. */
class NeonItemViewModel
