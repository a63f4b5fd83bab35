/*
 * Describes one device type as plain data: its id, names and model image, plus the instructions it
 * supports, grouped as progress, speed, menu, menu order, modes, special modes and alarms. Every
 * value, numbers included, is kept as a String, and nothing here parses or checks it, so callers
 * must convert and validate. Getters return the stored objects and lists themselves, so changing a
 * returned list changes the bean. Each field stays null until its setter runs.
 */
package com.galdarix.uhome.appliance.kitchen.bean;

import java.util.List;

public class SceneModel {


    /**
     * equals is not overridden, so two models with the same typeId are still unequal unless they
     * are the same instance.
     */
    private String typeId;
    private String typeName;
    /**
     * mainType and deviceType are stored apart from typeId, and nothing here keeps the three
     * consistent with each other.
     */
    private String mainType;
    private String deviceType;
    /**
     * Only the image reference is kept, as a String. Loading it, and any fallback when it is null,
     * is left to the caller.
     */
    private String modelImage;
    /**
     * progress, speed, menu and menuOrder each point to one instruction descriptor, while modes,
     * specialMode and alarm hold lists of them.
     */
    private ProgressBean progress;
    private SpeedBean speed;
    private MenuBean menu;
    private MenuOrderBean menuOrder;
    private List<ModesBean> modes;
    /**
     * Like modes, specialMode and alarm have no initializer, so they are null rather than empty
     * when unset; check for null before iterating.
     */
    private List<SpecialModeBean> specialMode;
    private List<AlarmBean> alarm;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public ProgressBean getProgress() {
        return progress;
    }

    public void setProgress(ProgressBean progress) {
        this.progress = progress;
    }

    public SpeedBean getSpeed() {
        return speed;
    }

    public void setSpeed(SpeedBean speed) {
        this.speed = speed;
    }

    public MenuBean getMenu() {
        return menu;
    }

    public void setMenu(MenuBean menu) {
        this.menu = menu;
    }

    public MenuOrderBean getMenuOrder() {
        return menuOrder;
    }

    public void setMenuOrder(MenuOrderBean menuOrder) {
        this.menuOrder = menuOrder;
    }

    public List<ModesBean> getModes() {
        return modes;
    }

    public void setModes(List<ModesBean> modes) {
        this.modes = modes;
    }

    public List<SpecialModeBean> getSpecialMode() {
        return specialMode;
    }

    public void setSpecialMode(List<SpecialModeBean> specialMode) {
        this.specialMode = specialMode;
    }

    public List<AlarmBean> getAlarm() {
        return alarm;
    }

    public void setAlarm(List<AlarmBean> alarm) {
        this.alarm = alarm;
    }

    /**
     * Names one instruction by its instructionKey together with its IOType string. It carries no
     * value or range.
     */
    public static class ProgressBean {

        private String instructionKey;
        /**
         * The field name starts with two capitals, and getIOType and setIOType keep that spelling,
         * so any mapping by property name must match it exactly.
         */
        private String IOType;

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }
    }

    /**
     * Has the same two fields as ProgressBean but is a separate type, so code written for one does
     * not accept the other.
     */
    public static class SpeedBean {

        private String instructionKey;
        private String IOType;

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }
    }

    /**
     * Menu instruction with two procedure lists: procedure, whose element type is left open, and
     * procedureXCook, whose entries are typed.
     */
    public static class MenuBean {

        private String instructionKey;
        private String IOType;
        /**
         * Declared as List<?>, so its elements can be read only as Object, and nothing but null
         * can be added through this reference; callers must cast to use the entries.
         */
        private List<?> procedure;
        /**
         * Set independently of procedure, so a menu may carry one list, both or neither.
         */
        private List<ProcedureXCookBean> procedureXCook;

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        public List<?> getProcedure() {
            return procedure;
        }

        public void setProcedure(List<?> procedure) {
            this.procedure = procedure;
        }

        public List<ProcedureXCookBean> getProcedureXCook() {
            return procedureXCook;
        }

        public void setProcedureXCook(List<ProcedureXCookBean> procedureXCook) {
            this.procedureXCook = procedureXCook;
        }

        /**
         * One procedureXCook entry, made of four ranged parameters: step, timeSecond, speedOrTep
         * and timeMin. Each is a separate bean with the same six String fields, and any of the
         * four may be null, since nothing here requires them.
         */
        public static class ProcedureXCookBean {

            private StepBean step;
            private TimeSecondBean timeSecond;
            private SpeedOrTepBean speedOrTep;
            private TimeMinBean timeMin;

            public StepBean getStep() {
                return step;
            }

            public void setStep(StepBean step) {
                this.step = step;
            }

            public TimeSecondBean getTimeSecond() {
                return timeSecond;
            }

            public void setTimeSecond(TimeSecondBean timeSecond) {
                this.timeSecond = timeSecond;
            }

            public SpeedOrTepBean getSpeedOrTep() {
                return speedOrTep;
            }

            public void setSpeedOrTep(SpeedOrTepBean speedOrTep) {
                this.speedOrTep = speedOrTep;
            }

            public TimeMinBean getTimeMin() {
                return timeMin;
            }

            public void setTimeMin(TimeMinBean timeMin) {
                this.timeMin = timeMin;
            }

            /**
             * A ranged parameter: instructionKey and IOType identify it, and step, max and min are
             * held as text alongside its description. Compared as text, numbers sort wrongly: "9"
             * compares greater than "10". Parse min and max before checking a value against them.
             */
            public static class StepBean {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;
                private String description;

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * Field for field the same as StepBean. The four parameter beans are separate classes,
             * so a change to one, such as a new field, must be repeated in the others to keep them
             * alike.
             */
            public static class TimeSecondBean {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;
                private String description;

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * Again the same six String fields. No shared base class or interface links the four
             * parameter beans, so a method that handles all of them needs an overload or a copy
             * for each.
             */
            public static class SpeedOrTepBean {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;
                private String description;

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }

            /**
             * Last of the four parameter beans, with the same fields and the same need to parse
             * min and max before any numeric comparison.
             */
            public static class TimeMinBean {

                private String instructionKey;
                private String step;
                private String max;
                private String min;
                private String IOType;
                private String description;

                public String getInstructionKey() {
                    return instructionKey;
                }

                public void setInstructionKey(String instructionKey) {
                    this.instructionKey = instructionKey;
                }

                public String getStep() {
                    return step;
                }

                public void setStep(String step) {
                    this.step = step;
                }

                public String getMax() {
                    return max;
                }

                public void setMax(String max) {
                    this.max = max;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                public String getIOType() {
                    return IOType;
                }

                public void setIOType(String IOType) {
                    this.IOType = IOType;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }
            }
        }
    }

    /**
     * Menu order instruction: its own instructionKey and IOType, plus a procedureOrder list.
     */
    public static class MenuOrderBean {

        private String instructionKey;
        private String IOType;
        /**
         * Unlike MenuBean's procedure, this list is typed, so its entries can be read as
         * ProcedureOrderBean without a cast.
         */
        private List<ProcedureOrderBean> procedureOrder;

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }

        public List<ProcedureOrderBean> getProcedureOrder() {
            return procedureOrder;
        }

        public void setProcedureOrder(List<ProcedureOrderBean> procedureOrder) {
            this.procedureOrder = procedureOrder;
        }

        /**
         * Has the same six String fields as StepBean, so the same rule applies: parse min and max
         * before comparing numbers.
         */
        public static class ProcedureOrderBean {

            private String instructionKey;
            private String step;
            private String max;
            private String min;
            private String IOType;
            private String description;

            public String getInstructionKey() {
                return instructionKey;
            }

            public void setInstructionKey(String instructionKey) {
                this.instructionKey = instructionKey;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getIOType() {
                return IOType;
            }

            public void setIOType(String IOType) {
                this.IOType = IOType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }
    }

    /**
     * One selectable mode: a display name, a control instruction and a show instruction, each a
     * key and value pair, and four image strings for its states.
     */
    public static class ModesBean {

        private String modeName;
        /**
         * controlInstruction and showInstruction have identical fields but separate types. The
         * bean keeps them apart and links them only by holding both in the same mode.
         */
        private ControlInstructionBean controlInstruction;
        private ShowInstructionBean showInstruction;
        /**
         * Four image strings, one for each pairing of out or in with normal or select. The bean
         * does not choose among them; callers pick the one that fits the current state.
         */
        private String outNormalImage;
        private String outSelectImage;
        private String inNormalImage;
        private String inSelectImage;

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public ControlInstructionBean getControlInstruction() {
            return controlInstruction;
        }

        public void setControlInstruction(ControlInstructionBean controlInstruction) {
            this.controlInstruction = controlInstruction;
        }

        public ShowInstructionBean getShowInstruction() {
            return showInstruction;
        }

        public void setShowInstruction(ShowInstructionBean showInstruction) {
            this.showInstruction = showInstruction;
        }

        public String getOutNormalImage() {
            return outNormalImage;
        }

        public void setOutNormalImage(String outNormalImage) {
            this.outNormalImage = outNormalImage;
        }

        public String getOutSelectImage() {
            return outSelectImage;
        }

        public void setOutSelectImage(String outSelectImage) {
            this.outSelectImage = outSelectImage;
        }

        public String getInNormalImage() {
            return inNormalImage;
        }

        public void setInNormalImage(String inNormalImage) {
            this.inNormalImage = inNormalImage;
        }

        public String getInSelectImage() {
            return inSelectImage;
        }

        public void setInSelectImage(String inSelectImage) {
            this.inSelectImage = inSelectImage;
        }

        /**
         * A key and value pair. instructionValue is text, like every other value here, so a
         * numeric setting must be parsed by whoever reads it.
         */
        public static class ControlInstructionBean {

            private String instructionValue;
            private String instructionKey;

            public String getInstructionValue() {
                return instructionValue;
            }

            public void setInstructionValue(String instructionValue) {
                this.instructionValue = instructionValue;
            }

            public String getInstructionKey() {
                return instructionKey;
            }

            public void setInstructionKey(String instructionKey) {
                this.instructionKey = instructionKey;
            }
        }

        /**
         * Has the same shape as ControlInstructionBean but is kept as a separate type, so the two
         * cannot be passed in place of each other.
         */
        public static class ShowInstructionBean {

            private String instructionValue;
            private String instructionKey;

            public String getInstructionValue() {
                return instructionValue;
            }

            public void setInstructionValue(String instructionValue) {
                this.instructionValue = instructionValue;
            }

            public String getInstructionKey() {
                return instructionKey;
            }

            public void setInstructionKey(String instructionKey) {
                this.instructionKey = instructionKey;
            }
        }
    }

    /**
     * Holds its key, value and IOType directly, unlike ModesBean, which nests key and value in
     * instruction beans. Code that reads both kinds of mode must handle the two layouts.
     */
    public static class SpecialModeBean {

        private String instructionKey;
        private String modeName;
        private String instructionValue;
        private String IOType;

        public String getModeName() {
            return modeName;
        }

        public void setModeName(String modeName) {
            this.modeName = modeName;
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getInstructionValue() {
            return instructionValue;
        }

        public void setInstructionValue(String instructionValue) {
            this.instructionValue = instructionValue;
        }

        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }
    }

    /**
     * An alarm entry: a description with the instructionKey, instructionValue and IOType that
     * identify it, all Strings and all null until set.
     */
    public static class AlarmBean {

        private String description;
        private String instructionKey;
        private String instructionValue;
        private String IOType;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getInstructionKey() {
            return instructionKey;
        }

        public void setInstructionKey(String instructionKey) {
            this.instructionKey = instructionKey;
        }

        public String getInstructionValue() {
            return instructionValue;
        }

        public void setInstructionValue(String instructionValue) {
            this.instructionValue = instructionValue;
        }

        /**
         * Like every accessor here, these store or return the value with no check, so a null or
         * malformed IOType passes through unchanged.
         */
        public String getIOType() {
            return IOType;
        }

        public void setIOType(String IOType) {
            this.IOType = IOType;
        }
    }
}
